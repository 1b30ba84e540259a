// Stand-in for AppMetrica's configuration and its builder: it only keeps the values.
package com.yandex.metrica;

public class YandexMetricaConfig
{
	private final String mApiKey;
	private final boolean mInstalledAppCollecting;
	private final boolean mCrashReporting;

	private YandexMetricaConfig(Builder builder)
	{
		mApiKey = builder.mApiKey;
		mInstalledAppCollecting = builder.mInstalledAppCollecting;
		mCrashReporting = builder.mCrashReporting;
	}

	public static Builder newConfigBuilder(String apiKey)
	{
		return new Builder(apiKey);
	}

	@Override
	public String toString()
	{
		return mApiKey + " installedAppCollecting=" + mInstalledAppCollecting + " crashReporting=" + mCrashReporting;
	}

	public static class Builder
	{
		private final String mApiKey;
		private boolean mInstalledAppCollecting;
		private boolean mCrashReporting;

		private Builder(String apiKey)
		{
			mApiKey = apiKey;
		}

		public Builder withInstalledAppCollecting(boolean enabled)
		{
			mInstalledAppCollecting = enabled;
			return this;
		}

		public Builder withCrashReporting(boolean enabled)
		{
			mCrashReporting = enabled;
			return this;
		}

		public YandexMetricaConfig build()
		{
			return new YandexMetricaConfig(this);
		}
	}
}
