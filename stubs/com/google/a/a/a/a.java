// Stand-in for the ad network extras class that the mediation adapter files its extras under (the ad SDK
// is not served anywhere).
package com.google.a.a.a;

public class a {
}
