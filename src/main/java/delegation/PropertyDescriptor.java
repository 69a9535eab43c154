/*
 * Describes a property by its name, which serves as its stored setting key.
 */
package delegation;

/**
 * A delegated property: its name is the key its value is stored under.
 */
public interface PropertyDescriptor {
   String getName();
}
