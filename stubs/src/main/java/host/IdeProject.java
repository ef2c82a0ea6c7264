// Stand-in for the IDE (see README): an open project and its services.
package host;

import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A project whose services are the platform's and those that plug-ins register. */
public final class IdeProject implements Project {
    private final Set<Class<?>> services = new HashSet<>(Set.of(FileEditorManager.class));
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public IdeProject(Collection<Class<?>> pluginServices) {
        services.addAll(pluginServices);
    }

    @Override
    public <T> T getService(Class<T> serviceClass) {
        if (!services.contains(serviceClass)) {
            return null;
        }
        return serviceClass.cast(instances.computeIfAbsent(serviceClass, this::create));
    }

    /** A new instance of the class, given this project when its constructor takes one. */
    public Object create(Class<?> type) {
        try {
            try {
                return type.getConstructor(Project.class).newInstance(this);
            } catch (NoSuchMethodException e) {
                return type.getConstructor().newInstance();
            }
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
