// Stand-in for Minecraft's TranslatableComponent: text looked up by key in assets/<namespace>/lang/en_us.json, else the key itself.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TranslatableComponent extends MutableComponent {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
    private final String key;

    public TranslatableComponent(String key) {
        this.key = key;
    }

    // Keys read <kind>.<namespace>.<name>, so the namespace names the file that holds them.
    public String getString() {
        String[] parts = key.split("\\.");
        Map<?, ?> language = parts.length < 2 ? Map.of() : LANGUAGES.computeIfAbsent(parts[1], TranslatableComponent::load);
        return language.containsKey(key) ? String.valueOf(language.get(key)) : key;
    }

    private static Map<?, ?> load(String namespace) {
        InputStream in = TranslatableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
    }
}
