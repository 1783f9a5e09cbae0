/* Stand-in for the vhapi API mod: only what the mod uses; not shipped with the mod. */
package xyz.valvaria.vhapi.api.extensions;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import sun.misc.Unsafe;

public final class EnumExtender {
    private static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private EnumExtender() {
    }

    public static synchronized <E extends Enum<E>> E extend(Class<E> type, String name, Object... args) {
        try {
            E[] old = type.getEnumConstants();
            List<Object> all = new ArrayList<>(List.of(name, old.length));
            all.addAll(Arrays.asList(args));
            E constant = type.cast(MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                    .unreflectConstructor(constructor(type, args)).invokeWithArguments(all));
            E[] values = Arrays.copyOf(old, old.length + 1);
            values[old.length] = constant;
            for (Field field : type.getDeclaredFields()) {
                if (field.isSynthetic() && field.getType() == values.getClass()) {
                    UNSAFE.putObject(UNSAFE.staticFieldBase(field), UNSAFE.staticFieldOffset(field), values);
                }
            }
            for (String cache : new String[] {"enumConstants", "enumConstantDirectory"}) {
                UNSAFE.putObject(type, UNSAFE.objectFieldOffset(Class.class.getDeclaredField(cache)), null);
            }
            return constant;
        } catch (Throwable e) {
            throw new IllegalStateException("Cannot add " + name + " to " + type.getName(), e);
        }
    }

    public static void growSwitchMaps(Class<?> type, Class<?>... users) {
        String key = "$SwitchMap$" + type.getName().replace('.', '$');
        int size = type.getEnumConstants().length;
        for (Class<?> user : users) {
            for (int i = 1; ; i++) {
                Class<?> holder;
                try {
                    holder = Class.forName(user.getName() + "$" + i, false, user.getClassLoader());
                } catch (ClassNotFoundException e) {
                    break;
                }
                for (Field field : holder.getDeclaredFields()) {
                    if (field.getName().equals(key)) {
                        Object base = UNSAFE.staticFieldBase(field);
                        long offset = UNSAFE.staticFieldOffset(field);
                        if (UNSAFE.getObject(base, offset) instanceof int[] map && map.length < size) {
                            UNSAFE.putObject(base, offset, Arrays.copyOf(map, size));
                        }
                    }
                }
            }
        }
    }

    private static Constructor<?> constructor(Class<?> type, Object[] args) throws NoSuchMethodException {
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            Class<?>[] params = c.getParameterTypes();
            boolean fits = params.length == args.length + 2;
            for (int i = 0; fits && i < args.length; i++) {
                Class<?> param = MethodType.methodType(params[i + 2]).wrap().returnType();
                fits = args[i] == null ? !params[i + 2].isPrimitive() : param.isInstance(args[i]);
            }
            if (fits) {
                return c;
            }
        }
        throw new NoSuchMethodException(type.getName() + " has no constructor for " + Arrays.toString(args));
    }
}
