/*
 * Marker type that adds nothing to what PsiMarker declares.
 */
package unnamed;

public interface PluginMarker extends PsiMarker {
}
