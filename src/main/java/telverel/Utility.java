package telverel;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;

/**
 * Database and text helpers shared by the screens. All SQL runs on one UCanAccess connection to
 * the Access file named by the system property telverel.db, by default telverel.accdb in the
 * working directory. A file that does not exist yet is created and /telverel/schema.sql is run on
 * it. A failed statement is printed to the console and answered with null or an empty array.
 * Values given after the SQL fill its ? marks in order.
 */
public class Utility {

    private static Connection con;

    /**
     * Opens the shared connection at the first call, creating the database file when it is
     * missing.
     */
    static synchronized Connection getConnection() throws Exception {
        if (con == null) {
            File db = new File(System.getProperty("telverel.db", "telverel.accdb"));
            boolean isNew = !db.exists();
            String url = "jdbc:ucanaccess://" + db.getAbsolutePath();
            if (isNew) {
                url = url + ";newdatabaseversion=V2010";
            }
            con = DriverManager.getConnection(url);
            if (isNew) {
                // The schema file holds one statement per ';'.
                InputStream in = Utility.class.getResourceAsStream("/telverel/schema.sql");
                String schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                in.close();
                Statement st = con.createStatement();
                for (String qry : schema.split(";")) {
                    if (!qry.trim().equals("")) {
                        st.executeUpdate(qry.trim());
                    }
                }
                st.close();
            }
        }
        return con;
    }

    /**
     * First column of the first row, or null when there is no row or the value is NULL.
     */
    public static String getSingleValue(String qry, Object... values) {
        try (PreparedStatement st = prepare(qry, values); ResultSet rs = st.executeQuery()) {
            if (rs.next()) {
                return rs.getString(1);
            }
        } catch (Exception ex) {
            System.out.println("Error in getSingleValue: " + qry + " : " + ex);
        }
        return null;
    }

    /**
     * Runs an insert, update or delete.
     */
    public static void saveInformation(String qry, Object... values) {
        try (PreparedStatement st = prepare(qry, values)) {
            st.executeUpdate();
        } catch (Exception ex) {
            System.out.println("Error in saveInformation: " + qry + " : " + ex);
        }
    }

    /**
     * Columns 1 to n of every row as text; a NULL stays null. No row gives an empty array.
     */
    public static String[][] getInformationDD(String qry, int n, Object... values) {
        try (PreparedStatement st = prepare(qry, values); ResultSet rs = st.executeQuery()) {
            return rows(rs, n);
        } catch (Exception ex) {
            System.out.println("Error in getInformationDD: " + qry + " : " + ex);
        }
        return new String[0][];
    }

    /**
     * Prepares the SQL with each value as text in its ? mark, as the screens' quoted text reads.
     */
    private static PreparedStatement prepare(String qry, Object[] values) throws Exception {
        PreparedStatement st = getConnection().prepareStatement(qry);
        for (int i = 0; i < values.length; i++) {
            st.setString(i + 1, String.valueOf(values[i]));
        }
        return st;
    }

    /**
     * Columns 1 to n of the rows of a result set, as text.
     */
    private static String[][] rows(ResultSet rs, int n) throws SQLException {
        ArrayList<String[]> rows = new ArrayList<String[]>();
        while (rs.next()) {
            String[] row = new String[n];
            for (int i = 0; i < n; i++) {
                row[i] = rs.getString(i + 1);
            }
            rows.add(row);
        }
        return rows.toArray(new String[0][]);
    }

    /**
     * The first column of every row.
     */
    public static String[] getResultSetAs_1D_Array(String qry) {
        String[][] arr = getInformationDD(qry, 1);
        String[] values = new String[arr.length];
        for (int i = 0; i < arr.length; i++) {
            values[i] = arr[i][0];
        }
        return values;
    }

    /**
     * The next number after a "select max(...)": the max plus 1, or 1 when the max is NULL.
     */
    public static int getMaxValue(String qry) {
        String max = getSingleValue(qry);
        if (max == null) {
            return 1;
        }
        return (int) Double.parseDouble(max) + 1;
    }

    /**
     * True only for text that new BigDecimal(s) reads, as the screens read the number that way.
     */
    public static boolean isDouble(String s) {
        try {
            new BigDecimal(s);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * True for null or text of spaces only.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().equals("");
    }

    /**
     * True for a real date written dd-MM-yyyy, as the masked date fields hold it.
     */
    public static boolean isValidDate(String s) {
        try {
            LocalDate.parse(s, DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(ResolverStyle.STRICT));
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Rewrites a date given as dd, MM and yyyy joined by sep in the pattern asked for:
     * ("17-12-2026", "-", "MM/dd/yyyy") gives "12/17/2026".
     */
    public static String getFormattedDate(String date, String sep, String pattern) {
        LocalDate dt = LocalDate.parse(date, DateTimeFormatter.ofPattern("dd" + sep + "MM" + sep + "yyyy"));
        return dt.format(DateTimeFormatter.ofPattern(pattern));
    }
}
