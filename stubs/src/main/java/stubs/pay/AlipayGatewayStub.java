// Stand-in for the Alipay open API gateway (alipay.trade.query only): every trade answers unpaid, RSA2-signed.
package stubs.pay;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlipayGatewayStub {

	private static final Pattern BIZ_FIELD = Pattern.compile("\"(out_trade_no|trade_no)\"\\s*:\\s*\"([^\"]*)\"");

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/gateway.do", AlipayGatewayStub::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("Alipay gateway stub on http://127.0.0.1:" + (args.length > 0 ? args[0] : "8090") + "/gateway.do");
	}

	/** base64 SHA256withRSA of the UTF-8 text with the gateway private key (alipay-gateway-stub.key on the classpath). */
	public static String sign(String content) {
		try (InputStream in = AlipayGatewayStub.class.getResourceAsStream("/alipay-gateway-stub.key")) {
			byte[] der = Base64.getDecoder().decode(new String(in.readAllBytes(), StandardCharsets.US_ASCII).trim());
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initSign(key);
			signature.update(content.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		parseForm(exchange.getRequestURI().getRawQuery(), params);
		parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
		String method = params.getOrDefault("method", "");
		String root = method.replace('.', '_') + "_response";
		String content;
		if ("alipay.trade.query".equals(method)) {
			StringBuilder sb = new StringBuilder("{\"code\":\"10000\",\"msg\":\"Success\"");
			Matcher m = BIZ_FIELD.matcher(params.getOrDefault("biz_content", ""));
			while (m.find()) {
				sb.append(",\"").append(m.group(1)).append("\":\"").append(m.group(2)).append('"');
			}
			// The status is fixed here, while the real gateway reports the trade's actual state,
			// such as TRADE_SUCCESS once it is paid.
			content = sb.append(",\"trade_status\":\"WAIT_BUYER_PAY\"}").toString();
		} else {
			content = "{\"code\":\"40004\",\"msg\":\"Business Failed\",\"sub_code\":\"isv.invalid-method\",\"sub_msg\":\"stub: unsupported method\"}";
		}
		String body = "{\"" + root + "\":" + content + ",\"sign\":\"" + sign(content) + "\"}";
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static void parseForm(String form, Map<String, String> params) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				params.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
	}
}
