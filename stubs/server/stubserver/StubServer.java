// Stand-in for the app's servers, which can't be had here: its content server (the image and message
// lists and the image files, from the data folder beside this file) and its push-registration server.
// It runs in the JVM on free local ports; start() points the JVM's HTTP and HTTPS proxies at it, so the
// app's URLs on any host reach it unchanged.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.conscrypt.Conscrypt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class StubServer implements HttpHandler {

	/** The served files: images, messages.txt and the TLS certificate. */
	public static final File DATA = new File("stubs/server/data");
	static final String IMAGES = "/love_sms/images/";

	/** The push registrations kept so far, each the form fields of one POST. */
	public final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	private HttpServer server;
	private HttpsServer https;
	private ServerSocket tunnel;

	public static StubServer start() throws IOException {
		StubServer stub = new StubServer();
		stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		stub.server.createContext("/", stub);
		stub.server.start();
		SSLContext tls = tlsContext();
		stub.https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		stub.https.setHttpsConfigurator(new HttpsConfigurator(tls));
		stub.https.createContext("/", stub);
		stub.https.start();
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		stub.tunnel = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
		Thread tunnels = new Thread(stub::tunnel);
		tunnels.setDaemon(true);
		tunnels.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(stub.tunnel.getLocalPort()));
		return stub;
	}

	public void stop() {
		server.stop(0);
		https.stop(0);
		try {
			tunnel.close();
		} catch (IOException e) {
			// already closed
		}
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
	}

	/**
	 * The stub's key and certificate, which is also the one certificate that HTTPS clients trust. TLS is
	 * Conscrypt's, as on Android and in Robolectric's sandbox.
	 */
	private static SSLContext tlsContext() throws IOException {
		char[] password = "stubserver".toCharArray();
		Provider conscrypt = Conscrypt.newProvider();
		try (InputStream in = new FileInputStream(new File(DATA, "push-register.p12"))) {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(in, password);
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("PKIX", conscrypt);
			keyManagers.init(keys, password);
			TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", conscrypt);
			trustManagers.init(keys);
			SSLContext tls = SSLContext.getInstance("TLS", conscrypt);
			tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
			return tls;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	/** Answers each client's CONNECT and joins its connection to the HTTPS server, as a proxy does. */
	private void tunnel() {
		try {
			while (true) {
				Socket client = tunnel.accept();
				InputStream in = client.getInputStream();
				// The CONNECT request ends with an empty line.
				for (int last = 0, c; last != 0x0D0A0D0A && (c = in.read()) != -1; )
					last = (last << 8) | c;
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
				pipe(client, server);
				pipe(server, client);
			}
		} catch (IOException e) {
			// stop() closed the tunnel
		}
	}

	private static void pipe(Socket from, Socket to) {
		Thread copy = new Thread(() -> {
			try {
				from.getInputStream().transferTo(to.getOutputStream());
			} catch (IOException e) {
				// the other side closed
			} finally {
				try {
					from.close();
					to.close();
				} catch (IOException e) {
					// already closed
				}
			}
		});
		copy.setDaemon(true);
		copy.start();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		File image = path.startsWith(IMAGES) ? new File(DATA, path.substring(IMAGES.length())) : null;
		try {
			if (path.equals("/love_sms/images.php")) {
				JSONArray images = new JSONArray();
				String[] names = DATA.list((dir, name) -> name.endsWith(".jpg"));
				Arrays.sort(names);
				for (String name : names)
					images.put("http://" + exchange.getRequestHeaders().getFirst("Host") + IMAGES + name);
				sendJson(exchange, new JSONObject().put("images", images));
			} else if (path.equals("/love_sms/messages.php")) {
				JSONArray messages = new JSONArray();
				for (String line : Files.readAllLines(new File(DATA, "messages.txt").toPath()))
					if (!line.trim().isEmpty())
						messages.put(line.trim());
				sendJson(exchange, new JSONObject().put("messages", messages));
			} else if (image != null && image.isFile()) {
				send(exchange, 200, "image/jpeg", Files.readAllBytes(image.toPath()));
			} else if (path.equals("/pushnotification/register.php") && exchange.getRequestMethod().equals("POST")
					&& exchange instanceof HttpsExchange) {
				Map<String, String> form = new HashMap<String, String>();
				String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				for (String pair : body.split("&")) {
					String[] field = pair.split("=", 2);
					if (field.length == 2)
						form.put(URLDecoder.decode(field[0], "UTF-8"), URLDecoder.decode(field[1], "UTF-8"));
				}
				JSONObject answer = new JSONObject();
				if (form.getOrDefault("PushId", "").isEmpty()) {
					answer.put("Success", 0).put("Message", "Refused: no PushId was sent");
				} else {
					registrations.add(form);
					answer.put("Success", 1).put("Message", "Registered");
				}
				sendJson(exchange, answer);
			} else {
				send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (JSONException e) {
			send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void sendJson(HttpExchange exchange, JSONObject answer) throws IOException {
		send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
