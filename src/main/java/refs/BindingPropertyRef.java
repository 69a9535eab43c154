package refs;

import reflect.Property;

/**
 * The player screen's binding property.
 */
public final class BindingPropertyRef implements Property {
}
