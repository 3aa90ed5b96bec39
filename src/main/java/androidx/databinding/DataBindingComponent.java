package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler generates this interface in an app; no
 * layout here binds through an instance adapter, so it declares no getters.
 */
public interface DataBindingComponent {
}
