/*
 * Stand-in for RxCache's RxCache (io.rx_cache2 is not served): only the builder option that the
 * project's RxCacheConfiguration sets. The project obtains no RxCache service, so no cache is
 * ever built from it.
 */
package io.rx_cache2.internal;

public final class RxCache {

    private RxCache() {
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
