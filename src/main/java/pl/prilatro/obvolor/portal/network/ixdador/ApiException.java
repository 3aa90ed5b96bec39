/*
 * Turns failed network calls into one exception that carries a category, the HTTP status and any
 * error details the server sent. The constructors classify the cause. A wrapped ApiException hands
 * over its fields through consumeApiException. An HttpException or a Retrofit Response has its
 * status mapped by Type.fromHttpCode, and its error body is read by consumeResponse and
 * consumeErrorBody into a top-level code, code number and id, plus a list of ServerError entries.
 * Callers then use containsErrorCode, getErrorCode or getErrorId, which fall back from the
 * top-level values to the first list entry.
 */
package pl.prilatro.obvolor.portal.network.ixdador;

import java.io.IOException;
import java.net.ConnectException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class ApiException extends RuntimeException {

    public enum Type {
        /**
         * HTTP 401, 403
         */
        Unauthorized,
        Unknown,
        Network,
        NotFound,
        Server,
        NoNetwork,
        /**
         * HTTP 480
         */
        ParentLock,
        // next 2 types are not mapped by 'fromHttpCode()'.
        AppUpdateRequired,
        WebViewUpdateRequired,

        /**
         * HTTP 577
         */
        UnderMaintenance;

        /**
         * Only 400, 401, 403, 404, 480, 500 and 577 have entries, so 402 or 503, for example, give
         * Unknown. Both 400 and 500 give Server.
         */
        static Type fromHttpCode(int code) {
            switch (code) {
                case 400:
                    return Type.Server;
                case 401:
                    return Type.Unauthorized;
                case 403:
                    return Type.Unauthorized;
                case 404:
                    return Type.NotFound;
                case 480:
                    return Type.ParentLock;
                case 500:
                    return Type.Server;
                case 577:
                    return Type.UnderMaintenance;
                default:
                    return Type.Unknown;
            }
        }
    }

    public static final String JSON_FIELD_CODE = "code";
    public static final String JSON_FIELD_CODE_NUMBER = "codeNumber";
    public static final String JSON_FIELD_ERRORS = "errors";
    public static final String JSON_FIELD_ID = "id";
    public static final String JSON_FIELD_FIELD = "field";

    private final Type type;

    /**
     * Stays 0 unless the exception came from an HttpException, a Response, or a wrapped
     * ApiException that carried a status.
     */
    private int httpCode = 0;

    /**
     * Set only when a Response is consumed, and null otherwise.
     */
    private URL requestUrl = null;
    /**
     * Filled from the body's errors array or copied from a wrapped exception. getErrors hands out
     * this same list.
     */
    private final List<ServerError> errors = new LinkedList<>();
    private String errorCodeNumber;
    /**
     * Holds either the top-level code from the error body or the code passed to a constructor.
     * getErrorCode prefers it over the list entries.
     */
    private String errorCode;
    private String errorId;

    /**
     * Holds one entry of the errors array. When it is parsed from the body, missing keys arrive as
     * empty strings.
     */
    class ServerError {
        final String id;
        final String code;
        final String field;

        public ServerError(String id, String code, String field) {
            this.id = id;
            this.code = code;
            this.field = field;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ServerError)) return false;

            ServerError that = (ServerError) obj;

            if (!id.equals(that.id)) return false;
            if (!code.equals(that.code)) return false;
            return field.equals(that.field);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, code, field);
        }

        @Override
        public String toString() {
            return "ServerError{" +
                    "id='" + id + '\'' +
                    ", code='" + code + '\'' +
                    ", field='" + field + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getField() {
            return field;
        }
    }


    public ApiException(Type type) {
        super("Type=" + type.name());
        this.type = type;
        Timber.v("init ApiException: type[%s]", type.name());
    }

    public ApiException(Type type, String code) {
        super("Type="+type.name() + " code="+code);
        this.type = type;
        this.errorCode = code;
        Timber.v("init ApiException: type[%s] code[%s]", type.name(), code);
    }

    /**
     * When the cause is itself an ApiException, its type and details win and the type argument is
     * ignored.
     */
    public ApiException(Type type, Throwable throwable) {
        super("Type="+type.name(), throwable);
        if (throwable instanceof ApiException) {
            this.type = consumeApiException((ApiException)throwable);
        } else {
            this.type = type;
        }
        Timber.v("init ApiException: type[%s]", type.name());
    }

    /**
     * The code argument is kept only when the cause is not an ApiException. Otherwise the wrapped
     * exception's code is copied instead.
     */
    public ApiException(Type type, Throwable throwable, String code) {
        super("Type="+type.name(), throwable);
        if (throwable instanceof ApiException) {
            this.type = consumeApiException((ApiException)throwable);
        } else {
            this.type = type;
            this.errorCode = code;
        }
        Timber.v("init ApiException: type[%s]", type.name());
    }

    public ApiException(Throwable throwable) {
        super(throwable);

        if (throwable instanceof ApiException) {
            this.type = consumeApiException((ApiException)throwable);
        } else if (throwable instanceof HttpException) {
            Timber.v("init ApiException: ERROR [non-200 http] msg: %s", throwable.getMessage());
            final HttpException httpException = (HttpException) throwable;
            this.httpCode = httpException.code();
            this.type = Type.fromHttpCode(this.httpCode);
            final Response<?> response = httpException.response();
            if (response != null) {
                consumeResponse(response);
            }
        } else if (throwable instanceof UnknownHostException
                || throwable instanceof ConnectException) {
            Timber.v("init ApiException: ERROR [NoNetwork] msg: %s", throwable.getMessage());
            this.type = Type.NoNetwork;
        } else if (throwable instanceof IOException) {
            Timber.v("init ApiException: ERROR [IO] msg: %s", throwable.getMessage());
            this.type = Type.Network;
        } else if (throwable instanceof NoSuchElementException) {
            Timber.v("init ApiException: ERROR [NoSuchElementException] msg: %s", throwable.getMessage());
            this.type = Type.NotFound;
        } else {
            Timber.v("init ApiException: ERROR [UNKNOWN] msg: %s", throwable.getMessage());
            this.type = Type.Unknown;
        }
    }

    /**
     * Uses the response message as the exception message. For example, status 404 gives type
     * NotFound and httpCode 404, and then the error body is parsed.
     */
    public ApiException(Response<?> response) {
        super(response.message());
        this.httpCode = response.code();
        this.type = Type.fromHttpCode(this.httpCode);

        consumeResponse(response);
        Timber.v("init ApiException: type[%s] httpCode[%s]", type.name(), httpCode);
    }

    /**
     * Copies every detail field and appends the wrapped list. It returns the type so that each
     * constructor can assign its final field itself.
     */
    private Type consumeApiException(ApiException exception) {
        this.errorCode = exception.errorCode;
        this.errorCodeNumber = exception.errorCodeNumber;
        this.errorId = exception.errorId;
        this.httpCode = exception.httpCode;
        this.errors.addAll(exception.errors);
        return exception.type;
    }

    private void consumeResponse(Response<?> response) {
        // Records the URL of the raw request behind this response.
        requestUrl = response.raw().request().url().url();

        String responseBodyString = null;

        // Try-with-resources closes the error body after reading. Any failure in reading or JSON
        // parsing is caught below, and fields parsed before the failure stay set, so the
        // constructors never throw from here.
        try (ResponseBody responseBody = response.errorBody()) {
            if (responseBody != null) {
                responseBodyString = responseBody.string();
                consumeErrorBody(responseBodyString);
            }
        } catch (Exception e) {
            // Logs at most the first 255 characters, so a 1000-character body yields 255. If
            // reading itself failed, a placeholder is logged instead.
            final String responseBodyFragment = (responseBodyString != null)
                    ? responseBodyString.substring(0, Math.min(255, responseBodyString.length()))
                    : "responseBodyString==null";
            final String msg = "Failed consuming response: " + response + " | responseBody fragment: " + responseBodyFragment;
            Timber.e(new IllegalStateException(msg, e));
        }
    }

    private void consumeErrorBody(String errorBodyString) throws JSONException {
        Timber.v("Parse errors...");
        final JSONObject jsonBody = new JSONObject(errorBodyString);

        // This error code is related to the entire error
        errorCode = jsonBody.optString(JSON_FIELD_CODE, null);
        // With a null fallback, optString leaves these null when the key is absent, and
        // getErrorCode and getErrorId treat that as missing.
        errorCodeNumber = jsonBody.optString(JSON_FIELD_CODE_NUMBER, null);
        errorId = jsonBody.optString(JSON_FIELD_ID, null);

        // The errors key may be absent or JSON null, and either case leaves the list unchanged.
        if (jsonBody.has(JSON_FIELD_ERRORS) && !jsonBody.isNull(JSON_FIELD_ERRORS)) {
            JSONArray errors = jsonBody.getJSONArray(JSON_FIELD_ERRORS);

            for (int i = 0; i < errors.length(); i++) {
                // getJSONObject throws if an element is not an object, which ends the loop.
                // Entries added before that element stay in the list.
                JSONObject error = errors.getJSONObject(i);

                // Without a fallback, optString returns an empty string for a missing key.
                String id = error.optString(JSON_FIELD_ID);
                String code = error.optString(JSON_FIELD_CODE);
                String field = error.optString(JSON_FIELD_FIELD);

                this.errors.add(new ServerError(id, code, field));
            }
        }
    }

    /**
     * Checks the top-level code first, then each list entry. Because Objects.equals is used,
     * passing null matches when the top-level code is null.
     */
    public boolean containsErrorCode(String code) {
        if (Objects.equals(code,errorCode)) return true; // look into global code
        if (errors.isEmpty()) return false;

        return errors.stream().anyMatch(r -> Objects.equals(code, r.getCode()));
    }

    /**
     * Prefers a non-empty top-level id, then the first list entry's id, and reports an empty
     * string as null. For example, a top-level "" with a first entry "e7" gives "e7".
     */
    public String getErrorId() {
        if (errorId != null && !errorId.isEmpty()) return errorId;
        else if (errors.isEmpty()) return null;
        // next. get error id from errors
        return errors.get(0).id.isEmpty() ? null : errors.get(0).id;
    }

    /**
     * Uses the same fallback as getErrorId: the non-empty top-level code, else the first entry's
     * code, else null.
     */
    public String getErrorCode() {
        if (errorCode != null && !errorCode.isEmpty()) return errorCode;
        else if (errors.isEmpty()) return null;
        // next. get error code from errors
        return errors.get(0).code.isEmpty() ? null : errors.get(0).code;
    }

    /**
     * Depends only on the type, so it is true for HTTP 480 or for a wrapped ApiException of that
     * type.
     */
    public boolean isAdultLock() {
        return getType() == Type.ParentLock;
    }

    /**
     * Compares only the top-level code, unlike containsErrorCode, which also searches the list.
     */
    public boolean isParentalControlError() {
        return ErrorCode.PARENTAL_CONTROL_LOGIN_REQUIRED.getValue().equals(errorCode);
    }

    @Override
    public String toString() {
        return "ApiException{" +
                "type=" + type +
                ", httpCode=" + httpCode +
                ", requestUrl=" + requestUrl +
                ", errors=" + errors +
                ", errorCodeNumber='" + errorCodeNumber + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorId='" + errorId + '\'' +
                '}';
    }

    public Type getType() {
        return type;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public URL getRequestUrl() {
        return requestUrl;
    }

    /**
     * Returns the internal list itself, so any change a caller makes alters this exception's
     * state.
     */
    public List<ServerError> getErrors() {
        return errors;
    }

    public String getErrorCodeNumber() {
        return errorCodeNumber;
    }
}
