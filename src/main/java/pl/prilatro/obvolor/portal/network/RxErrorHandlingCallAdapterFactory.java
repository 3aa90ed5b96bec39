/*
 * Decorates Retrofit's RxJava 2 call adapter factory. That factory decides which return types it
 * handles and builds the stream; this one then swaps any error the stream ends with for an
 * ApiException before it reaches the subscriber. The private constructor makes create the only way
 * to get an instance.
 */
package pl.prilatro.obvolor.portal.network;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import pl.prilatro.obvolor.portal.network.ixdador.ApiException;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava 2 call adapters whose errors (HTTP statuses, network failures) arrive as ApiException.
 */
public final class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();

    private RxErrorHandlingCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The original factory returns null for return types it cannot adapt, and passing that
        // null on lets Retrofit try its next factory.
        CallAdapter<Object, Object> wrapped = (CallAdapter<Object, Object>) original.get(returnType, annotations, retrofit);
        return wrapped == null ? null : new RxCallAdapterWrapper(wrapped);
    }

    private static final class RxCallAdapterWrapper implements CallAdapter<Object, Object> {
        private final CallAdapter<Object, Object> wrapped;

        RxCallAdapterWrapper(CallAdapter<Object, Object> wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<Object> call) {
            // Each of the five RxJava stream types gets the same error mapping; anything else
            // comes back as the original adapter built it.
            Object result = wrapped.adapt(call);
            if (result instanceof Observable) {
                return ((Observable<?>) result).onErrorResumeNext((Throwable t) -> Observable.error(asApiException(t)));
            } else if (result instanceof Single) {
                return ((Single<?>) result).onErrorResumeNext(t -> Single.error(asApiException(t)));
            } else if (result instanceof Completable) {
                return ((Completable) result).onErrorResumeNext(t -> Completable.error(asApiException(t)));
            } else if (result instanceof Maybe) {
                return ((Maybe<?>) result).onErrorResumeNext((Throwable t) -> Maybe.error(asApiException(t)));
            } else if (result instanceof Flowable) {
                return ((Flowable<?>) result).onErrorResumeNext((Throwable t) -> Flowable.error(asApiException(t)));
            }
            return result;
        }

        private static Throwable asApiException(Throwable t) {
            // An error that is already an ApiException passes unchanged, so it is never wrapped
            // twice. Anything else, such as an IOException from a failed connection, becomes a new
            // ApiException built from it.
            return t instanceof ApiException ? t : new ApiException(t);
        }
    }
}
