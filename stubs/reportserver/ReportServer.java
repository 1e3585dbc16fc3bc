/*
 * Every request, a 404 included, raises the count. A rejected report still gets HTTP 200, with the
 * outcome only in the JSON "status" field.
 */
package reportserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the report server that ReportManager posts to: an HTTP server on 127.0.0.1 at a
 * free port answering POST /report/gameActive and /report/reg. A request without a sign header, or
 * whose JSON has no device_no, gets {"status":400}; any other is kept ("path sign body") and gets
 * {"status":200}. Other paths get 404.
 */
public class ReportServer implements HttpHandler {

    private final HttpServer server;
    private final AtomicInteger requestCount = new AtomicInteger();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    public ReportServer() throws IOException {
        // Port 0 lets the OS choose a free port, which getUrl reads back, so each test gets its
        // own server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The base address, for AppConfig.REPORT_URL. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int getRequestCount() {
        return requestCount.get();
    }

    public List<String> getReports() {
        return new ArrayList<>(reports);
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        requestCount.incrementAndGet();
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod())
                || !(path.equals("/report/gameActive") || path.equals("/report/reg"))) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String body = read(exchange.getRequestBody());
        String sign = exchange.getRequestHeaders().getFirst("sign");
        String missing = null;
        if (sign == null || sign.isEmpty()) {
            missing = "sign";
        } else {
            JSONObject json = JSON.parseObject(body);
            if (json == null || json.getString("device_no") == null || json.getString("device_no").isEmpty()) {
                missing = "device_no";
            }
        }
        JSONObject answer = new JSONObject();
        if (missing == null) {
            reports.add(path + " " + sign + " " + body);
            answer.put("status", 200);
            answer.put("msg", "ok");
        } else {
            answer.put("status", 400);
            answer.put("msg", "missing " + missing);
        }
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }
}
