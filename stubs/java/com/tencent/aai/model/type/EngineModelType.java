// Stand-in for Tencent AAI speech recognition SDK (not served; no speech service here): the engine model (by sample rate).
package com.tencent.aai.model.type;

public enum EngineModelType {
    EngineModelType16K(16000);

    private final int type;

    EngineModelType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
