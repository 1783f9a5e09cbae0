/* Example, not shipped with the mod: a data run through the stand-in loader; the mods' data providers write into the folder given as the first argument. */
package example;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraftforge.fml.ModLoader;

public class RunData {
    public static void main(String[] args) throws IOException {
        ModLoader.runData(Path.of(args[0]));
    }
}
