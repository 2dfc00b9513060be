// Stand-in for the Pangle ad SDK's AdSlot (com.bytedance.sdk.openadsdk), which no registry serves:
// describes the ad asked for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** Size in pixels that an express (template) ad may take. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        /** Size in pixels that an image ad may take. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
