/*
 * Holds one static ConfigStore, created at class load and shared through the field adapter.
 */
package cn.garlavik.aq.crawler.golaxy;

import config.ConfigStore;

import adapter.ValueAdapter;

public final class GolaxyLiveTimeAdapter implements ValueAdapter {

    public static final ConfigStore adapter = new ConfigStore();

}
