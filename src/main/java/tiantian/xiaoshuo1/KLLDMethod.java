package tiantian.xiaoshuo1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the remote configuration text that a web page carries between two markers.
 */
public class KLLDMethod {

    /**
     * Fetches url as UTF-8 text and returns group 1 of the first match of regex, or null when the
     * page has no match or the group is empty. Blocks, so it is called on a worker thread; a page
     * that cannot be had throws IOException.
     */
    public static String kigetBlogNetDate(String url, String regex) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Allows 5 s to connect and 5 s per read, so a stalled server ends in IOException instead
        // of holding the worker.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The whole body is read before matching, since a match may cross chunk boundaries.
            for (int n; (n = in.read(buffer)) != -1; ) {
                page.write(buffer, 0, n);
            }
            Matcher matcher = Pattern.compile(regex).matcher(page.toString("UTF-8"));
            // regex needs at least one group, or group(1) throws.
            if (matcher.find() && !matcher.group(1).isEmpty()) {
                return matcher.group(1);
            }
            return null;
        } finally {
            // Runs on success, no match and failure alike.
            connection.disconnect();
        }
    }
}
