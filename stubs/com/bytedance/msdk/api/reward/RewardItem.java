// Stand-in for the GroMore ad mediation SDK's reward, handed to onRewardVerify.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
