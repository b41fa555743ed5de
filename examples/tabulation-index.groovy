// Model for tabulation/index: one tabulation pairing layers cl22 and cl1048.
[tabulations: [[name1: 'States', name2: 'IBRA 7', fid1: 'cl22', fid2: 'cl1048']]]
