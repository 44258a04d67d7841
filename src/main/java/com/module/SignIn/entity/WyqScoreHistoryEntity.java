package com.module.SignIn.entity;

/**
 * One page of the user's score history: records of the same shape as the score list's.
 */
public class WyqScoreHistoryEntity extends WyqMyScoreEntity {
}
