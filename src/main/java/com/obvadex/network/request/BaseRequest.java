package com.obvadex.network.request;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The options every request shares, and execute: the call runs on an IO thread, the envelope is
 * read, and the callback gets the outcome on the main thread.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Gson GSON = new Gson();

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected boolean isShowToast = true;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    /**
     * Whether a failure's message is shown as a toast (default true).
     */
    public R isShowToast(boolean isShowToast) {
        this.isShowToast = isShowToast;
        return self();
    }

    public R params(String key, Object value) {
        params.put(key, String.valueOf(value));
        return self();
    }

    protected abstract Request buildRequest();

    public <T> Disposable execute(SimpleCallBack<T> callBack) {
        Type type = dataType(callBack);
        callBack.onStart();
        return Observable.<Result<T>>create(emitter -> {
            Result<T> result;
            try {
                Request.Builder request = buildRequest().newBuilder();
                for (Map.Entry<String, String> h : EasyHttp.getCommonHeaders().entrySet()) {
                    request.header(h.getKey(), h.getValue());
                }
                Call call = EasyHttp.getOkHttpClient().newCall(request.build());
                emitter.setCancellable(call::cancel);
                result = read(call, type);
            } catch (IllegalArgumentException e) {
                result = new Result<>(new ApiException(ApiException.NETWORK_ERROR, "bad request: " + e.getMessage()));
            }
            if (!emitter.isDisposed()) {
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> deliver(callBack, result));
    }

    private <T> void deliver(SimpleCallBack<T> callBack, Result<T> result) {
        if (result.error != null) {
            if (isShowToast && EasyHttp.getContext() != null) {
                Toast.makeText(EasyHttp.getContext(), result.error.getMessage(), Toast.LENGTH_SHORT).show();
            }
            callBack.onError(result.error);
            return;
        }
        if (result.data != null) {
            callBack.onSuccess(result.data);
        }
        callBack.onCompleteOk();
        callBack.onCompleted();
    }

    @SuppressWarnings("unchecked")
    private static <T> Result<T> read(Call call, Type type) {
        String body;
        try (Response response = call.execute()) {
            ResponseBody rb = response.body();
            body = rb == null ? "" : rb.string();
            if (!response.isSuccessful()) {
                return new Result<>(new ApiException(response.code(), "HTTP " + response.code()));
            }
        } catch (IOException e) {
            return new Result<>(new ApiException(ApiException.NETWORK_ERROR, String.valueOf(e.getMessage())));
        }
        try {
            JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
            int code = envelope.get("code").getAsInt();
            String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
            if (code != 0) {
                return new Result<>(new ApiException(code, msg));
            }
            JsonElement data = envelope.get("data");
            T bean = data == null || data.isJsonNull() ? null : (T) GSON.fromJson(data, type);
            return new Result<>(bean);
        } catch (RuntimeException e) {
            return new Result<>(new ApiException(ApiException.PARSE_ERROR, "bad reply: " + e.getMessage()));
        }
    }

    /**
     * The type argument the callback's class gives SimpleCallBack (Object when it gives none).
     */
    private static Type dataType(SimpleCallBack<?> callBack) {
        Class<?> c = callBack.getClass();
        while (c != null && c != SimpleCallBack.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == SimpleCallBack.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }

    private static final class Result<T> {
        final T data;
        final ApiException error;

        Result(T data) {
            this.data = data;
            this.error = null;
        }

        Result(ApiException error) {
            this.data = null;
            this.error = error;
        }
    }
}
