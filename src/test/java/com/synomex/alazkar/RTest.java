/*
 * Uses reflection over R's nested classes to check that each field's id has 0x7f in its top byte,
 * that each class has one type byte not shared with any other class, that no id repeats, and that
 * exactly seven type bytes occur.
 */
package com.synomex.alazkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsKeepPackageTypeAndUniqueness() throws Exception {
    assertEquals(0x7f0b001c, R.layout.activity_main);
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> kind : R.class.getDeclaredClasses()) {
      int type = -1;
      for (Field field : kind.getDeclaredFields()) {
        String name = kind.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        assertEquals(name + " package byte", 0x7f, id >>> 24);
        // Bits 16 to 23 of the id; for example, 0x7f0b001c gives 0x0b.
        int typeByte = id >>> 16 & 0xff;
        // The first field of each class sets that class's type byte, and the add fails if an
        // earlier class already claimed it.
        if (type < 0) {
          type = typeByte;
          assertTrue(name + " shares its type byte with another class", types.add(type));
        }
        assertEquals(name + " type byte", type, typeByte);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
    // A class with no fields never adds a type byte, so it does not count toward this total.
    assertEquals(7, types.size());
  }
}
