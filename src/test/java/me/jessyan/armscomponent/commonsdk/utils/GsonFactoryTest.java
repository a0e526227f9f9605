package me.jessyan.armscomponent.commonsdk.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

/** The loose map that an address or card is turned into before it is sent keeps each number as it came. */
public class GsonFactoryTest {

    @Test
    public void keepsWholeNumbersExactAndFractionsAsDouble() {
        HashMap<?, ?> map = GsonFactory.createGson().fromJson("{\"id\":9007199254740993,\"count\":3.0,\"price\":2.5}", HashMap.class);
        assertEquals(9007199254740993L, map.get("id"));
        assertEquals(3L, map.get("count"));
        assertEquals(2.5, map.get("price"));
    }
}
