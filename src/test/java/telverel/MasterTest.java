/*
 * Checks that building the main window creates the database file named by the telverel.db
 * property. Clicking each menu item, menu by menu in order, must then open one more internal frame
 * on the static desktop, with exactly one visible frame of the matching screen class.
 */
package telverel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The main window creates the database and its four menu items open their screens.
 */
class MasterTest {

    static File db;

    @BeforeAll
    static void freshDatabase(@TempDir Path dir) {
        Ui.freshDatabase(dir);
        // Read back from the property that Ui.freshDatabase set, so the test can see whether
        // Master creates the file.
        db = new File(System.getProperty("telverel.db"));
    }

    @Test
    void menuItemsOpenTheirScreensInTheDesktop() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Master master = new Master();
            assertTrue(db.exists());
            assertEquals("My Shop", master.getTitle());
            // The screens are listed in the order the loops visit menus and their items.
            Class<?>[] screens = {SaleMake.class, SaleMakeCredit.class, Daily_cash_Sale_Report.class, Daily_Sale_Report.class};
            JMenuBar bar = master.getJMenuBar();
            int k = 0;
            for (int i = 0; i < bar.getMenuCount(); i++) {
                JMenu menu = bar.getMenu(i);
                for (int j = 0; j < menu.getItemCount(); j++) {
                    menu.getItem(j).doClick();
                    JInternalFrame[] frames = Master.jDesktopPane1.getAllFrames();
                    // Earlier frames stay open, so after click k the desktop holds k + 1 frames.
                    assertEquals(k + 1, frames.length);
                    int found = 0;
                    for (JInternalFrame frame : frames) {
                        if (frame.getClass() == screens[k] && frame.isVisible()) {
                            found++;
                        }
                    }
                    assertEquals(1, found, menu.getItem(j).getText());
                    k++;
                }
            }
            // Four clicks in all, so no menu item goes untested and none is extra.
            assertEquals(4, k);
        });
    }
}
