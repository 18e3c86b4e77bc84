/*
 * Defines the mod's entry point, its identifier string and a shared logger named after that
 * identifier. Startup itself performs no steps.
 */
package syrolin.veryloyaltridents;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VeryLoyalTridents implements ModInitializer {
	public static final String MOD_ID = "veryloyaltridents";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
	}
}
