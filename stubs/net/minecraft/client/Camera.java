// Stand-in for Minecraft's Camera, which GameRenderer.getFov takes.
package net.minecraft.client;

public class Camera {
}
