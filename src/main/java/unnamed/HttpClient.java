/*
 * Transport abstraction offering a text POST, a GET with headers, a POST carrying headers and
 * named byte arrays, and a progress callback taking committed and expected byte counts.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public interface HttpClient {

  void reportProgress(long totalCommittedBytes, long expectedContentLength);

  HttpResponse postText(String originUrl, String requestBody) throws IOException;

  HttpResponse get(String url, Map<String, String> headers) throws IOException;

  HttpResponse postWithFiles(
      String originUrl, Map<String, String> headers, Map<String, byte[]> files)
      throws IOException;
}
