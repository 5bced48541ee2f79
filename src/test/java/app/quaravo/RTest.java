/*
 * Reads R's nested classes by reflection and checks each field's int value byte by byte, failing
 * with the field or class name as the message.
 */
package app.quaravo;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInTheAppPackageWithOneTypeByteEachAndNoneShared() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            int type = -1;
            for (Field field : kind.getDeclaredFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // The first field fixes the class's second byte, so 0x7f030001 gives 0x03, and
                // every later field must match it.
                if (type < 0) type = (id >> 16) & 0xff;
                assertEquals(field.getName(), type, (id >> 16) & 0xff);
                assertTrue("id shared: " + field.getName(), ids.add(id));
            }
            // A class with no fields adds -1 here.
            assertTrue("type byte shared: " + kind.getSimpleName(), types.add(type));
        }
        assertEquals(7, types.size());
    }
}
