// Stand-in for Pangle's AdSlot: what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;
    private final int adCount;
    private final float expressWidth;
    private final float expressHeight;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        adCount = builder.adCount;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public float getExpressViewAcceptedWidth() {
        return expressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressHeight;
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private float expressWidth;
        private float expressHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            this.expressWidth = widthDp;
            this.expressHeight = heightDp;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
