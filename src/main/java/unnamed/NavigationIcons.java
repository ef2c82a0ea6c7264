/*
 * Loads the gutter icon image once, from the plug-in's resources.
 */
package unnamed;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class NavigationIcons {

    public static final Icon GUTTER = new ImageIcon(NavigationIcons.class.getResource("/icons/gutter.png"));
}
