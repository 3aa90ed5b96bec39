package o;

/**
 * A named property holding a float value on objects of type {@code T}.
 *
 * @param <T> the type of the object the property belongs to
 */
public abstract class FloatProperty<T> {

    /**
     * The name of the property.
     */
    final String name;

    /**
     * Constructor.
     * @param name The name of the property
     */
    public FloatProperty(String name){
        this.name = name;
    }

    /**
     * Returns a property value.
     * @param object The object to retrieve the value from
     * @return The property float value
     */
    public abstract float get(T object);

    /**
     * Stores value on object under this property; the counterpart of get.
     */
    public abstract void set(T object, float value);
}
