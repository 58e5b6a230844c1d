// Stand-in for bStats' Metrics, relocated into the plugin's package: keeps the plugin's charts and
// sends nothing.
package com.weltato.stats.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	private final List<CustomChart> charts = new ArrayList<>();

	public Metrics(JavaPlugin plugin) {
	}

	/**
	 * bStats throws for a null chart; this accepts it.
	 */
	public void addCustomChart(CustomChart chart) {
		charts.add(chart);
	}

	public abstract static class CustomChart {
		final String chartId;

		CustomChart(String chartId) {
			this.chartId = chartId;
		}
	}

	public static class SimplePie extends CustomChart {
		final Callable<String> callable;

		public SimplePie(String chartId, Callable<String> callable) {
			super(chartId);
			this.callable = callable;
		}
	}
}
