/*
 * Checks by reflection that two generated resource ID classes, this package's R and the resources
 * package's R, agree. One test resolves each LoadingImageView_ index through the styleable array
 * and checks that it lands on the attr field with the same suffix. The other flattens every nested
 * class of each R into a name-to-value map and compares the two maps.
 */
package com.rentedex.watersurfing.car.racing.stunts;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

public class RTest {
    private static final Class<?> RESOURCES_R = com.rentedex.watersurfing.car.racing.stunts.resources.R.class;

    @Test
    public void loadingImageViewIndexesPickTheAttrsOfTheirNames() throws Exception {
        // Runs the same index checks against each R class in turn.
        for (Class<?> r : new Class<?>[] {R.class, RESOURCES_R}) {
            Class<?> attr = Class.forName(r.getName() + "$attr");
            Class<?> styleable = Class.forName(r.getName() + "$styleable");
            int[] view = (int[]) styleable.getField("LoadingImageView").get(null);
            int checked = 0;
            for (Field index : styleable.getFields()) {
                if (index.getName().startsWith("LoadingImageView_")) {
                    String name = index.getName().substring("LoadingImageView_".length());
                    // With LoadingImageView_foo equal to 1, view[1] must equal attr.foo; the
                    // message names the class and suffix.
                    assertEquals(r + " " + name, attr.getField(name).getInt(null), view[index.getInt(null)]);
                    checked++;
                }
            }
            // Exactly three suffixed indexes are expected per class.
            assertEquals(3, checked);
        }
    }

    @Test
    public void bothTablesDeclareTheSameNamesAndValues() throws Exception {
        assertEquals(table(R.class), table(RESOURCES_R));
    }

    private static Map<String, String> table(Class<?> r) throws Exception {
        Map<String, String> names = new TreeMap<>();
        for (Class<?> inner : r.getDeclaredClasses()) {
            for (Field field : inner.getDeclaredFields()) {
                Object value = field.get(null);
                // Keys look like "attr.foo"; int arrays go through Arrays.toString so their
                // contents are compared rather than their identity.
                names.put(inner.getSimpleName() + "." + field.getName(),
                        value instanceof int[] ? Arrays.toString((int[]) value) : value.toString());
            }
        }
        return names;
    }
}
