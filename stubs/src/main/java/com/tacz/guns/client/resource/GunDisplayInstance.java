// Stand-in for TaCZ's gun display data.
package com.tacz.guns.client.resource;

public class GunDisplayInstance {
}
