package kenyan.anonymous.srteam;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Makes an HTTP request and parses its reply as a JSON object.
 */
public class JSONParser {

    /**
     * Sends the request, with params as the query string for "GET"; returns null when the reply
     * is not a JSON object, and throws when the request itself fails.
     */
    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) throws IOException {
        StringBuilder query = new StringBuilder();
        for (NameValuePair param : params) {
            query.append(query.length() == 0 ? "?" : "&")
                    .append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        if (method.equals("GET")) {
            url += query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                reply.write(buffer, 0, n);
            }
            return new JSONObject(reply.toString("UTF-8"));
        } catch (JSONException e) {
            return null;
        } finally {
            connection.disconnect();
        }
    }
}
