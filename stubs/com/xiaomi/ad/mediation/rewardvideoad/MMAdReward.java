// Part of the ad SDK stand-in (see AdStandIn): the reward a played video earns.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
