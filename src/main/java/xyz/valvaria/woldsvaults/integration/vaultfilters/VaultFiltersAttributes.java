/*
 * Registers the mod's filter attributes with Vault Filters. Called at start only when that mod is
 * loaded, so its classes are never loaded otherwise.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters;

import xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout.EtchedLayoutCircleAttribute;
import xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout.EtchedLayoutPolygonAttribute;
import xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout.EtchedLayoutRingsAttribute;
import xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout.EtchedLayoutRingsIntervalAttribute;
import xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout.EtchedLayoutSpiralAttribute;
import xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout.EtchedLayoutTunnelHeightAttribute;
import xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout.EtchedLayoutTunnelIntervalAttribute;
import xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout.EtchedLayoutTunnelWidthAttribute;
import xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout.EtchedLayoutValueAttribute;
import xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout.EtchedLayoutWaveAmplitudeAttribute;
import xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout.EtchedLayoutWaveFrequencyAttribute;
import xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout.EtchedLayoutWaveLengthAttribute;

public class VaultFiltersAttributes {
    /**
     * Every line has the same form. An instance is built with a value of the type its constructor
     * takes, and register is called on it with a reference to that same constructor. A new
     * attribute needs its own line here, since register is called only for these thirteen.
     */
    public static void register() {
        // MapTierAttribute lives in this package, so unlike the etched layout attributes it needs
        // no import.
        new MapTierAttribute(0).register(MapTierAttribute::new);
        new EtchedLayoutValueAttribute(0).register(EtchedLayoutValueAttribute::new);
        new EtchedLayoutCircleAttribute(0).register(EtchedLayoutCircleAttribute::new);
        // The polygon attribute's constructor takes a String rather than a number, so it gets an
        // empty string here.
        new EtchedLayoutPolygonAttribute("").register(EtchedLayoutPolygonAttribute::new);
        new EtchedLayoutSpiralAttribute(0).register(EtchedLayoutSpiralAttribute::new);
        new EtchedLayoutRingsAttribute(0).register(EtchedLayoutRingsAttribute::new);
        new EtchedLayoutRingsIntervalAttribute(0).register(EtchedLayoutRingsIntervalAttribute::new);
        new EtchedLayoutTunnelWidthAttribute(0).register(EtchedLayoutTunnelWidthAttribute::new);
        new EtchedLayoutTunnelHeightAttribute(0).register(EtchedLayoutTunnelHeightAttribute::new);
        new EtchedLayoutTunnelIntervalAttribute(0).register(EtchedLayoutTunnelIntervalAttribute::new);
        new EtchedLayoutWaveLengthAttribute(0).register(EtchedLayoutWaveLengthAttribute::new);
        new EtchedLayoutWaveAmplitudeAttribute(0).register(EtchedLayoutWaveAmplitudeAttribute::new);
        // The wave frequency attribute's constructor takes a double, hence 0.0 instead of 0.
        new EtchedLayoutWaveFrequencyAttribute(0.0).register(EtchedLayoutWaveFrequencyAttribute::new);
    }
}
