// Stand-in backend (see StandInServer): the registration API of the route files.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes by path only (the same path stands under different hosts in different files); a handler that serves
 * two callers tells them apart by a parameter. A path ending in "*" matches every path with that prefix.
 * Handlers run one at a time, so they may share plain state; {@link #onReset} clears it.
 */
public final class Router {

    public interface Handler {
        Object answer(Request req);
    }

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefix = new LinkedHashMap<>();
    private final List<Runnable> resets = new ArrayList<>();
    /** The user's account, shared by the route files. */
    public final Account account = new Account();

    /** An endpoint of the app's client (com.obvadex.network): {"code":0,"msg":"success","data":answer};
     *  a null answer is sent as {}; {@link Reply.Fail} gives {"code":code,"msg":msg,"data":null}. */
    public void app(String path, Handler handler) {
        raw(path, req -> {
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object data = handler.answer(req);
                envelope.put("code", 0);
                envelope.put("msg", "success");
                envelope.put("data", data == null ? new LinkedHashMap<>() : data);
            } catch (Reply.Fail fail) {
                envelope.put("code", fail.code);
                envelope.put("msg", fail.getMessage());
                envelope.put("data", null);
            }
            return envelope;
        });
    }

    /** An endpoint whose answer is the whole body: a {@link Reply}, or a value sent as JSON. */
    public void raw(String path, Handler handler) {
        Map<String, Handler> routes = path.endsWith("*") ? prefix : exact;
        if (routes.put(path.replaceFirst("\\*$", ""), handler) != null) {
            throw new IllegalStateException("stand-in backend: two route files answer " + path);
        }
    }

    /** Run by {@link StandInServer#reset()}: put the route file's state back to a new user's. */
    public void onReset(Runnable reset) {
        resets.add(reset);
    }

    void reset() {
        account.reset();
        resets.forEach(Runnable::run);
    }

    Reply answer(Request req) {
        Handler h = exact.get(req.path);
        for (Map.Entry<String, Handler> e : prefix.entrySet()) {
            if (h == null && req.path.startsWith(e.getKey())) {
                h = e.getValue();
            }
        }
        if (h == null) {
            System.err.println("stand-in backend: no route for " + req.method + " " + req.host + req.path);
            return Reply.json(404, Map.of("code", 404, "msg", "no stand-in for " + req.path));
        }
        Object answer = h.answer(req);
        return answer instanceof Reply ? (Reply) answer : Reply.json(answer);
    }
}
