// Stand-in for the WeChat pay v2 server (/pay/unifiedorder, /pay/orderquery): MD5-signed XML, orders it issued stay unpaid, others do not exist.
package stubs.pay;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WeixinPayStub {

	private static final SecureRandom RANDOM = new SecureRandom();

	/** prepay ids issued, per out_trade_no. */
	public static final Map<String, String> PREPAY_IDS = new ConcurrentHashMap<>();

	public static String key() {
		String key = System.getProperty("weixin.key", System.getenv("WEIXIN_KEY"));
		return key == null || key.isEmpty() ? "0123456789abcdef0123456789abcdef" : key;
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/pay/", WeixinPayStub::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
		start(port);
		System.out.println("WeChat pay stub on http://127.0.0.1:" + port + "/pay/");
	}

	/** WeChat pay v2 sign: MD5 (upper hex) of sorted non-empty key=value pairs except sign, joined by &, + "&key=" + key. */
	public static String sign(Map<String, String> params, String key) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
			if (e.getValue() != null && !e.getValue().isEmpty() && !"sign".equals(e.getKey())) {
				sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
		}
		byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.append("key=").append(key).toString().getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : md5) {
			hex.append(String.format("%02X", b));
		}
		return hex.toString();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> answer = new HashMap<>();
		try {
			Map<String, String> req = new HashMap<>();
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes())).getDocumentElement().getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++) {
				if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
					req.put(nodes.item(i).getNodeName(), nodes.item(i).getTextContent());
				}
			}
			String path = exchange.getRequestURI().getPath();
			// The check always uses MD5 and ignores sign_type, while the real v2 API also accepts
			// HMAC-SHA256.
			if (!sign(req, key()).equals(req.get("sign"))) {
				answer.put("return_code", "FAIL");
				answer.put("return_msg", "签名错误");
			} else if (path.equals("/pay/unifiedorder") || path.equals("/pay/orderquery")) {
				answer.put("return_code", "SUCCESS");
				answer.put("return_msg", "OK");
				answer.put("result_code", "SUCCESS");
				answer.put("appid", req.get("appid"));
				answer.put("mch_id", req.get("mch_id"));
				answer.put("nonce_str", Long.toHexString(RANDOM.nextLong()));
				if (path.equals("/pay/unifiedorder")) {
					answer.put("trade_type", req.get("trade_type"));
					answer.put("prepay_id", PREPAY_IDS.computeIfAbsent(req.get("out_trade_no"), k -> "wx" + Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong())));
				} else if (req.get("out_trade_no") == null || !PREPAY_IDS.containsKey(req.get("out_trade_no"))) {
					answer.put("result_code", "FAIL");
					answer.put("err_code", "ORDERNOTEXIST");
					answer.put("err_code_des", "此交易订单号不存在");
				} else {
					answer.put("out_trade_no", req.get("out_trade_no"));
					// The state is fixed here, while the real server reports the order's actual
					// state, such as SUCCESS once it is paid.
					answer.put("trade_state", "NOTPAY");
					answer.put("trade_state_desc", "订单未支付");
				}
				answer.put("sign", sign(answer, key()));
			} else {
				answer.put("return_code", "FAIL");
				answer.put("return_msg", "unknown path " + path);
			}
		} catch (Exception e) {
			answer.put("return_code", "FAIL");
			answer.put("return_msg", "bad request: " + e.getMessage());
		}
		StringBuilder xml = new StringBuilder("<xml>");
		answer.forEach((k, v) -> {
			if (v != null) {
				xml.append('<').append(k).append("><![CDATA[").append(v).append("]]></").append(k).append('>');
			}
		});
		byte[] bytes = xml.append("</xml>").toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
