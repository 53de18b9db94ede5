// Stand-in for Mojang's PoseStack: the transform stack handed through rendering (this host draws untransformed).
package com.mojang.blaze3d.vertex;

/**
 * Empty here, unlike Mojang's PoseStack, which keeps a stack of transforms.
 */
public class PoseStack {
}
