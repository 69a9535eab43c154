package reflect;

/**
 * A delegated property, handed to its delegate.
 */
public interface Property {
}
