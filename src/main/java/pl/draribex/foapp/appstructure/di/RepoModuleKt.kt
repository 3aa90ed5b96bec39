/*
 * Public Koin module built from repoModuleBlock. Its false argument is createdAtStart, so nothing
 * in it is created eagerly at startup.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.module.Module
import org.koin.dsl.module

val repoModule: Module = module(false, repoModuleBlock)
