// Stand-in for the Vungle video ad SDK: the orientation an ad plays in.
package com.vungle.publisher;

public enum Orientation {
	autoRotate
}
