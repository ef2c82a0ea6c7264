// Stand-in for the IDE (see README): loads the plug-in and plays the parts of the IDE that it uses.
package host;

import com.intellij.codeInsight.daemon.LineMarkerProvider;
import com.intellij.codeInsight.daemon.RelatedItemLineMarkerInfo;
import com.intellij.lang.Language;
import com.intellij.lang.javascript.psi.impl.JSFileImpl;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.components.PersistentStateComponent;
import com.intellij.openapi.components.State;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.options.Configurable;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiRecursiveElementVisitor;
import com.intellij.psi.impl.PsiElementBase;
import com.intellij.psi.impl.source.PsiJavaFileImpl;
import com.intellij.psi.impl.source.xml.XmlFileImpl;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the plug-in's META-INF/plugin.xml from the class path, opens a project with the services it registers
 * and creates every other class that it registers, by the name given there.
 * <ul>
 * <li>{@code settings} shows the settings page in a window with OK and Cancel; OK applies a modified page and
 * prints the project's settings.</li>
 * <li>{@code open FILE OFFSET} opens a .java, .xml, .html or .js file with the caret at OFFSET, runs the
 * line-marker providers registered for its language and then the action, and prints what each came to.</li>
 * </ul>
 */
public final class Ide {

    /** One element of plugin.xml that names a class: an extension (its extension point) or an action. */
    public record Registration(String point, String className, Map<String, String> attributes) {
    }

    private static final List<String> CLASS_ATTRIBUTES =
            List.of("implementationClass", "serviceImplementation", "instance", "implementation", "class");

    private final List<Class<?>> services = new ArrayList<>();
    private final IdeProject project;
    /** What each registration's class gave when created: the instance, or what it threw. */
    private final Map<Registration, Object> instances = new LinkedHashMap<>();

    public Ide() throws Exception {
        List<Registration> registrations = registrations();
        for (Registration registration : registrations) {
            if (registration.point().equals("projectService")) {
                services.add(Class.forName(registration.className()));
            }
        }
        project = new IdeProject(services);
        for (Registration registration : registrations) {
            if (!registration.point().equals("projectService")) {
                try {
                    // Each non-service registration is created here, at startup, and a failure is
                    // kept in place of its instance; the platform instead creates extensions
                    // lazily, on first request.
                    instances.put(registration, project.create(Class.forName(registration.className())));
                } catch (Throwable t) {
                    instances.put(registration, t);
                }
            }
        }
    }

    /** The registrations of the plug-in's plugin.xml, in their order there. */
    public static List<Registration> registrations() throws Exception {
        org.w3c.dom.Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(Ide.class.getResource("/META-INF/plugin.xml").toString());
        List<Registration> registrations = new ArrayList<>();
        NodeList extensions = document.getElementsByTagName("extensions");
        for (int i = 0; i < extensions.getLength(); i++) {
            for (Node node = extensions.item(i).getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element element) {
                    // The point is the bare tag name, without the defaultExtensionNs prefix that
                    // the platform adds, so registrations are looked up by names such as
                    // projectConfigurable.
                    registrations.add(registration(element.getTagName(), element));
                }
            }
        }
        NodeList actions = document.getElementsByTagName("action");
        for (int i = 0; i < actions.getLength(); i++) {
            registrations.add(registration("action", (Element) actions.item(i)));
        }
        return registrations;
    }

    private static Registration registration(String point, Element element) {
        Map<String, String> attributes = new HashMap<>();
        NamedNodeMap nodes = element.getAttributes();
        for (int i = 0; i < nodes.getLength(); i++) {
            attributes.put(nodes.item(i).getNodeName(), nodes.item(i).getNodeValue());
        }
        // Only the first attribute in CLASS_ATTRIBUTES order counts, for every point alike,
        // whereas the platform reads whichever attribute the point's bean declares; an element
        // naming none is rejected.
        String className = CLASS_ATTRIBUTES.stream().filter(attributes::containsKey).findFirst().map(attributes::get)
                .orElseThrow(() -> new IllegalArgumentException("no class named in <" + point + ">"));
        return new Registration(point, className, attributes);
    }

    public IdeProject project() {
        return project;
    }

    /** What the first registration at the extension point gave when created. */
    public Object instance(String point) {
        return instances.get(first(point));
    }

    private Registration first(String point) {
        return instances.keySet().stream().filter(r -> r.point().equals(point)).findFirst().orElseThrow();
    }

    public static void main(String[] args) throws Exception {
        Ide ide = new Ide();
        if (args.length == 1 && args[0].equals("settings")) {
            ide.showSettings();
        } else if (args.length == 3 && args[0].equals("open")) {
            ide.open(Path.of(args[1]), Integer.parseInt(args[2]));
        } else {
            System.err.println("usage: settings | open FILE OFFSET");
        }
    }

    private void showSettings() throws Exception {
        Configurable page = (Configurable) instance("projectConfigurable");
        int answer = JOptionPane.showConfirmDialog(null, page.createComponent(),
                first("projectConfigurable").attributes().get("displayName"), JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE);
        if (answer != JOptionPane.OK_OPTION) {
            return;
        }
        if (page.isModified()) {
            page.apply();
        }
        for (Class<?> service : services) {
            printState(project.getService(service));
        }
    }

    private static void printState(Object service) throws Exception {
        if (!(service instanceof PersistentStateComponent<?> component)) {
            return;
        }
        Object state = component.getState();
        StringBuilder line = new StringBuilder(service.getClass().getAnnotation(State.class).name()).append(':');
        // Only bean getters are printed; the platform's serializer also stores public fields.
        for (PropertyDescriptor property : Introspector.getBeanInfo(state.getClass(), Object.class).getPropertyDescriptors()) {
            line.append(' ').append(property.getName()).append('=').append(property.getReadMethod().invoke(state));
        }
        System.out.println(line);
    }

    private void open(Path path, int offset) throws Exception {
        PsiFile file = psiFile(path);
        Editor editor = FileEditorManager.getInstance(project).openTextEditor(file, offset);
        List<PsiElement> elements = new ArrayList<>();
        file.acceptChildren(new PsiRecursiveElementVisitor() {
            @Override
            public void visitElement(PsiElement element) {
                elements.add(element);
                super.visitElement(element);
            }
        });
        for (Registration registration : instances.keySet()) {
            if (registration.point().equals("codeInsight.lineMarkerProvider")
                    && registration.attributes().get("language").equals(file.getLanguage().getID())) {
                // Each matching provider gets one collectSlowLineMarkers call over every element
                // below the file, not the per-element getLineMarkerInfo calls that the platform
                // also makes; the language must equal the attribute exactly.
                report(registration, provider -> {
                    List<RelatedItemLineMarkerInfo<?>> markers = new ArrayList<>();
                    ((LineMarkerProvider) provider).collectSlowLineMarkers(elements, markers);
                    return "markers " + markers;
                });
            }
        }
        // Only the first action in plugin.xml runs, with an event that holds just the project,
        // editor and PSI file.
        report(first("action"), action -> {
            ((AnAction) action).actionPerformed(new AnActionEvent(
                    Map.of(CommonDataKeys.PROJECT, project, CommonDataKeys.EDITOR, editor, CommonDataKeys.PSI_FILE, file)));
            Editor selected = FileEditorManager.getInstance(project).getSelectedTextEditor();
            return selected == editor ? "no navigation" : "navigated to " + selected.getVirtualFile().getName()
                    + " at offset " + selected.getCaretModel().getOffset();
        });
    }

    private PsiFile psiFile(Path path) throws Exception {
        PsiElementBase text = new PsiElementBase(Files.readString(path));
        String name = path.toString();
        String extension = name.substring(name.lastIndexOf('.') + 1);
        return switch (extension) {
            case "java" -> new PsiJavaFileImpl(project, name, text);
            case "xml" -> new XmlFileImpl(project, name, new Language("XML"), text);
            case "html" -> new XmlFileImpl(project, name, new Language("HTML"), text);
            case "js" -> new JSFileImpl(project, name, text);
            default -> throw new IllegalArgumentException("not a .java, .xml, .html or .js file: " + path);
        };
    }

    /** Prints what the registration's instance came to, or the exception it ended in. */
    private void report(Registration registration, Function<Object, String> use) {
        Object instance = instances.get(registration);
        String outcome;
        try {
            outcome = instance instanceof Throwable failure ? describe(failure) : use.apply(instance);
        } catch (Throwable failure) {
            outcome = describe(failure);
        }
        System.out.println(registration.className() + ": " + outcome);
    }

    private static String describe(Throwable failure) {
        return "ended in " + failure + (failure.getCause() == null ? "" : ", caused by " + failure.getCause());
    }
}
