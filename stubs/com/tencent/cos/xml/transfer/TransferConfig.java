// Stand-in for Tencent COS's TransferConfig. The stand-in always sends one PUT, so it holds no settings.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
