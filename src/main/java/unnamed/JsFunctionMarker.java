/*
 * Member-less marker type carrying only what PsiMarker declares.
 */
package unnamed;

public interface JsFunctionMarker extends PsiMarker {
}
