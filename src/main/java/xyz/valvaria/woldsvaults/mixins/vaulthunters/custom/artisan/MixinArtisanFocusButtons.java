/*
 * Draws extra focus buttons for the mod's gear modifications after the artisan focus buttons' own
 * draw, at fixed positions. For each entry it asks the host for a state through its stateOf
 * method. When a state exists, it calls this instance's drawButton with that host, state, position
 * and time. Both methods are reached through MethodHandles: drawButton is resolved once at class
 * load, and stateOf is resolved per host class and cached.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.custom.artisan;

import iskallia.vault.gear.modification.GearModification;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.valvaria.woldsvaults.init.ModGearModifications;

@Mixin(
        targets = {"iskallia.vault.client.gui.screen.block.artisan.ArtisanFocusButtons"},
        remap = false
)
public abstract class MixinArtisanFocusButtons {
    @Unique
    private static final Map<Class<?>, MethodHandle> woldsVaults$STATE_OF_HANDLES = new ConcurrentHashMap<>();
    @Unique
    private static final MethodHandle woldsVaults$DRAW_BUTTON_HANDLE = woldsVaults$lookupDrawButton();

    @Unique
    private record ExtraFocus(GearModification modification, float x, float y){}
    // Each entry pairs a modification with the x and y passed to drawButton, e.g. the unusual
    // modification at 122, 113; an entry whose modification is null is skipped at draw time.
    @Unique
    private static final List<ExtraFocus> woldsVaults$EXTRA_FOCUSES = List.of(new ExtraFocus(ModGearModifications.UNUSUAL_GEAR_MODIFICATION, 122.0f, 113.0f), new ExtraFocus(ModGearModifications.FREEZE_ALL_GEAR_MODIFICATION, 34.0f, 113.0f), new ExtraFocus(ModGearModifications.MAP_TIER_MODIFICATION, 65.0f, 79.0f), new ExtraFocus(ModGearModifications.BLAZING_GEAR_MODIFICATION, 91.0f, 79.0f), new ExtraFocus(ModGearModifications.WEAPON_TYPE_MODIFICATION, 65.0f, 109.0f));

    @Inject(
            method = {"draw"},
            at = {@At("TAIL")}
    )
    private void woldsVaults$drawExtraFocuses(@Coerce Object host, long now, CallbackInfo ci) {
        if (host != null && woldsVaults$DRAW_BUTTON_HANDLE != null) {
            MethodHandle stateOfHandle = woldsVaults$STATE_OF_HANDLES.computeIfAbsent(host.getClass(), MixinArtisanFocusButtons::woldsVaults$lookupStateOf);
            if (stateOfHandle == null) {
                return;
            }

            for(ExtraFocus extra : woldsVaults$EXTRA_FOCUSES) {
                GearModification mod = extra.modification();
                if (mod != null) {
                    try {
                        // A null state means the host has none for this modification, so no button
                        // is drawn; an exception from either call is dropped and the loop moves to
                        // the next entry.
                        Object state = stateOfHandle.invoke(host, mod);
                        if (state != null) {
                            // The handle wraps an instance method, so the first argument is the
                            // receiver; since the mixin is merged into the target class, this is
                            // the focus-buttons instance itself.
                            woldsVaults$DRAW_BUTTON_HANDLE.invoke(this, host, state, extra.x(), extra.y(), now);
                        }
                    } catch (Throwable e) {
                    }
                }
            }

        } else {
            return;
        }
    }

    @Unique
    private static MethodHandle woldsVaults$lookupStateOf(Class<?> hostClass) {
        try {
            // getMethod sees public methods only, inherited ones included; if the exact
            // GearModification signature is missing or can't be unreflected, the first public
            // one-argument method named stateOf is used.
            Method method = hostClass.getMethod("stateOf", GearModification.class);
            method.setAccessible(true);
            return MethodHandles.lookup().unreflect(method);
        } catch (ReflectiveOperationException e) {
            for(Method m : hostClass.getMethods()) {
                if (m.getName().equals("stateOf") && m.getParameterCount() == 1) {
                    m.setAccessible(true);

                    try {
                        return MethodHandles.lookup().unreflect(m);
                    } catch (IllegalAccessException accessException) {
                    }
                }
            }

            return null;
        }
    }

    @Unique
    private static MethodHandle woldsVaults$lookupDrawButton() {
        try {
            Class<?> hostClass = Class.forName("iskallia.vault.client.gui.screen.block.artisan.ArtisanFocusButtons$Host");
            Class<?> stateClass = Class.forName("iskallia.vault.client.gui.screen.block.artisan.ArtisanActionState");
            Method method = null;

            // Walk up the class hierarchy until drawButton is found.
            for(Class<?> c = Class.forName("iskallia.vault.client.gui.screen.block.artisan.ArtisanFocusButtons"); c != null; c = c.getSuperclass()) {
                try {
                    // Requires the exact signature drawButton(Host, ArtisanActionState, float,
                    // float, long); a class without it throws, and the walk continues with its
                    // superclass.
                    method = c.getDeclaredMethod("drawButton", hostClass, stateClass, Float.TYPE, Float.TYPE, Long.TYPE);
                    break;
                } catch (NoSuchMethodException e) {
                }
            }

            // If no class in the chain declares it, the handle stays null and drawExtraFocuses
            // draws nothing.
            if (method == null) {
                return null;
            } else {
                method.setAccessible(true);
                return MethodHandles.lookup().unreflect(method);
            }
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
