/*
 * Stand-in for the hs-video SP's get-SMS service, for local runs and tests only.
 * java stubs/HsVideoSp.java [port]   (default 18090)
 * GET <path>/<sid>?<pairs>: with imsi, cpparam and video_goods_id it answers a content_sid and the
 * video and migu SMS (Base64 of text built from those values); otherwise an answer without SMS.
 * It never reports a payment.
 */
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class HsVideoSp {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> pairs = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] nameValue = pair.split("=", 2);
                pairs.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
            String imsi = pairs.get("imsi"), payId = pairs.get("cpparam"), goodsId = pairs.get("video_goods_id");
            StringBuilder body = new StringBuilder("<response><content_sid>")
                .append(path.substring(path.lastIndexOf('/') + 1)).append("</content_sid>");
            if (imsi != null && payId != null && goodsId != null) {
                body.append("<video><sms_num>10658423</sms_num><sms>").append(encode("video," + goodsId + "," + payId))
                    .append("</sms></video><migu><sms_num>1065842230</sms_num><sms>").append(encode("migu," + imsi + "," + payId))
                    .append("</sms></migu>");
            }
            byte[] bytes = body.append("</response>").toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("hs-video SP stand-in on port " + port);
    }

    private static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
