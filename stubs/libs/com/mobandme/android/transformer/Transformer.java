// Stand-in for com.mobandme.android.transformer (not served by any registry): copies same-named, type-compatible fields from one object into a new object of another class.
package com.mobandme.android.transformer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 用法：new Transformer.Builder().build(源类).transform(源对象, 目标类)。
 * 目标类须有无参构造；源类（含父类）与目标类（含父类）中同名且类型可赋值的非 static 字段被逐个复制，其余字段保持默认值。
 */
public class Transformer {

    private final Class<?> mSourceClass;

    private Transformer(Class<?> sourceClass) {
        this.mSourceClass = sourceClass;
    }

    public <T> T transform(Object value, Class<T> targetClass) {
        if (value == null) {
            return null;
        }
        if (!mSourceClass.isInstance(value)) {
            throw new IllegalArgumentException(value.getClass().getName() + " is not a " + mSourceClass.getName());
        }
        try {
            Constructor<T> constructor = targetClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T target = constructor.newInstance();

            // Every non-static field is matched by name alone, but the library maps only fields
            // marked with its annotations. A field whose type cannot be assigned is left at its
            // default here rather than converted.
            Map<String, Field> sourceFields = new HashMap<>();
            for (Class<?> c = mSourceClass; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !sourceFields.containsKey(field.getName())) {
                        sourceFields.put(field.getName(), field);
                    }
                }
            }
            for (Class<?> c = targetClass; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field targetField : c.getDeclaredFields()) {
                    int modifiers = targetField.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                        continue;
                    }
                    Field sourceField = sourceFields.get(targetField.getName());
                    if (sourceField == null || !wrap(targetField.getType()).isAssignableFrom(wrap(sourceField.getType()))) {
                        continue;
                    }
                    sourceField.setAccessible(true);
                    targetField.setAccessible(true);
                    Object fieldValue = sourceField.get(value);
                    if (fieldValue == null && targetField.getType().isPrimitive()) {
                        continue;
                    }
                    targetField.set(target, fieldValue);
                }
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot transform " + mSourceClass.getName() + " into " + targetClass.getName(), e);
        }
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    public static class Builder {

        /**
         * @param sourceClass 将被转换的对象的类
         */
        public Transformer build(Class<?> sourceClass) {
            return new Transformer(sourceClass);
        }
    }
}
