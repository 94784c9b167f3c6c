// Stand-in for Unity Monetization's placement content base class.
package com.unity3d.services.monetization.placementcontent.core;

public class PlacementContent {
}
