// Stand-in for Unity's UnityServices: only its UnityServicesError enum is used.
package com.unity3d.services;

public final class UnityServices {
    private UnityServices() {}

    public enum UnityServicesError {}
}
